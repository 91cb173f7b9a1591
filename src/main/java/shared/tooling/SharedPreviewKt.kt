package shared.tooling
